/*
 * Immutable profile counters and attestation details for one user, with attentionState as the only
 * mutable field.
 */
package com.pellelin.xianmai.foot.model

/**
 * attentionState is a var, so it can be flipped in place while every count stays fixed;
 * attestationStoreName may be null.
 */
data class UserNumber(val attentionNumber: Int,
                      var attentionState: Boolean,
                      val collectionNumber: Int,
                      val dynamicNumber: Int,
                      val fansNumber: Int,
                      val getPraiseNumber: Int,
                      val attestationState: Int,
                      val attestationStoreName: String?)
