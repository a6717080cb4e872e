/*
 * Maps a Project to its name, usable wherever a (Project) -> CharSequence function is expected.
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

object ProjectNameLabel : Function1<Project, CharSequence> {
    override fun invoke(it: Project): CharSequence {
        return it.name
    }
}
