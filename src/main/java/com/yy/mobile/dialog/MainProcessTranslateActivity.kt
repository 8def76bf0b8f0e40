/*
 * Main-process variant of BaseUnionTranslateActivity, adding no members of its own.
 */
package com.yy.mobile.dialog

class MainProcessTranslateActivity : BaseUnionTranslateActivity()
