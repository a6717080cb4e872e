package com.pellelin.xianmai.utils

import java.io.File

/**
 * Sizes and clears the cache folders (where Glide keeps its disk cache).
 */
class GlideCacheUtil private constructor() {

    /** Bytes under [file], counted through every sub-folder. */
    fun getFolderSize(file: File): Long {
        if (!file.exists()) return 0
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0
    }

    /** Deletes what [filePath] holds; the folder itself too when [deleteThisPath]. */
    fun deleteFolderFile(filePath: String, deleteThisPath: Boolean) {
        if (filePath.isEmpty()) return
        val file = File(filePath)
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteFolderFile(it.absolutePath, true) }
        }
        if (deleteThisPath && (file.isFile || file.listFiles().isNullOrEmpty())) {
            file.delete()
        }
    }

    companion object {
        private val instance = GlideCacheUtil()

        fun getInstance(): GlideCacheUtil = instance
    }
}
