/*
 * Empty callback to run when data loading finishes; does nothing.
 */
package com.pellelin.xianmai.view.topnew

val LoadDataDoneAction: () -> Unit = {}
