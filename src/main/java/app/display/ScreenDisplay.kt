package app.display

import android.content.res.Resources
import android.util.DisplayMetrics

/** The screen's display metrics. */
fun screenDisplay(): DisplayMetrics = Resources.getSystem().displayMetrics
