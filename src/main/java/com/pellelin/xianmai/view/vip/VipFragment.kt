package com.pellelin.xianmai.view.vip

/**
 * Bundle key for the argument; renaming the string breaks existing readers.
 */
private const val ARG_PARAM1 = "level"
