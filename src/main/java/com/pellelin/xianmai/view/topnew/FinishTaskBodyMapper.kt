package com.pellelin.xianmai.view.topnew

/**
 * Maps each string of the finishTask body to itself.
 */
val finishTaskBodyMapper: (String) -> CharSequence = { body ->
    body
}
