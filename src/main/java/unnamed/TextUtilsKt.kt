/*
 * Text and color helpers. They format numbers with dot separators, take the part of a datetime
 * string before "T", and pick one of ten color resources at random.
 */
@file:JvmName("TextUtilsKt")

package unnamed

import android.content.Context
import android.text.TextUtils
import dev.brasano.twtracker.R
import java.util.Random

/**
 * Inserts the dots in numbers like 4634157 (4.634.157) and 124325 (124.325).
 */
fun formatCount(input: Int): String {
    // From 100000000 up, shows millions with one decimal. For 123456789, head is 123 and tail is
    // (123456789 - 123000000) / 100000 = 4, giving "123.4 M".
    if (input >= 100000000) {
        val head = input / 1000000
        val tail = (input - head * 1000000) / 100000
        return "$head.$tail M"
    }
    val s = input.toString()
    val b = StringBuilder(s)
    // Reversing puts a dot before every third digit counted from the right. 124325 reversed is
    // 523421, which groups as 523.421 and reverses back to 124.325.
    b.reverse()
    val sb = StringBuilder()
    for (i in 0 until b.length) {
        if (i != 0 && i % 3 == 0) {
            sb.append(".")
        }
        sb.append(b[i])
    }
    sb.reverse()
    return sb.toString()
}

/**
 * Returns the part of the string before the first "T", e.g. the date of a datetime string.
 */
fun firstToken(str: String?): String {
    if (str == null) return ""
    // An empty part before "T", as in "T10:00", falls back to the whole string.
    return str.split("T").toTypedArray()[0].run {
        if (TextUtils.isEmpty(this)) str else this
    }
}

/**
 * Gets a random color from the color set.
 */
fun randomColor(context: Context?): Int {
    // nextInt(10) gives 0 to 9, and each value has a branch below, so the default assigned on the
    // next line is always replaced.
    val rand = Random().nextInt(10)
    var color = context!!.resources.getColor(R.color.rd_color1)
    when (rand) {
        0 -> {
            color = context.resources.getColor(R.color.rd_color1)
        }
        1 -> {
            color = context.resources.getColor(R.color.rd_color2)
        }
        2 -> {
            color = context.resources.getColor(R.color.rd_color3)
        }
        3 -> {
            color = context.resources.getColor(R.color.rd_color4)
        }
        4 -> {
            color = context.resources.getColor(R.color.rd_color5)
        }
        5 -> {
            color = context.resources.getColor(R.color.rd_color6)
        }
        6 -> {
            color = context.resources.getColor(R.color.rd_color7)
        }
        7 -> {
            color = context.resources.getColor(R.color.rd_color8)
        }
        8 -> {
            color = context.resources.getColor(R.color.rd_color9)
        }
        9 -> {
            color = context.resources.getColor(R.color.rd_color10)
        }
    }
    return color
}
