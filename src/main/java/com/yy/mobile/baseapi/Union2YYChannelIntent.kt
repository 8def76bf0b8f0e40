/*
 * Declares a fluent contract for joining a channel: instance(sid, ssid) starts a builder, each
 * optional setter returns the builder for chaining, and joinChannel ends the chain.
 */
package com.yy.mobile.baseapi

import android.app.Activity

interface Union2YYChannelIntent {
    interface ChannelIntentBuilder {
        fun templateId(templateId: String): ChannelIntentBuilder
        fun templateId(templateId: Long): ChannelIntentBuilder
        fun token(token: String): ChannelIntentBuilder
        fun recommend(recommend: Int): ChannelIntentBuilder
        fun anchorUid(uid: Long): ChannelIntentBuilder
        fun thumb(screenShotUrl: String): ChannelIntentBuilder
        fun joinChannel(activity: Activity?)
    }

    fun instance(sid: Long, ssid: Long): ChannelIntentBuilder
}
