/*
 * Captures List<GoEasyMessage> as a Gson type token for parsing JSON arrays.
 */
package com.pellelin.xianmai

import com.pellelin.xianmai.foot.model.GoEasyMessage
import com.google.gson.reflect.TypeToken

class GoEasyMessageListType:TypeToken<List<GoEasyMessage>>()
