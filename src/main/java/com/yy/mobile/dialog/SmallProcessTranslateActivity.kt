/*
 * Small-process variant of BaseUnionTranslateActivity, adding no members of its own.
 */
package com.yy.mobile.dialog

class SmallProcessTranslateActivity : BaseUnionTranslateActivity()
