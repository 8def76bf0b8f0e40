package com.yy.mobile.dialog

import android.app.Activity

/**
 * An empty transparent screen that gives the plug-in an Activity in its process.
 */
open class BaseUnionTranslateActivity : Activity()
