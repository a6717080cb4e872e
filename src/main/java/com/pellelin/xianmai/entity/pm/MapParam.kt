/*
 * Empty class that declares no properties, constructor parameters or methods.
 */
package com.pellelin.xianmai.entity.pm

class MapParam
