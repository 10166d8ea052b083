package com.tencent.qshareanchor.base.kext

fun String.isEmail(): Boolean {
    return Regex("\\w+@\\w+\\.[a-z]+(\\.[a-z]+)?").matches(this)
}

fun String.isIDCard(): Boolean {
    // The pattern needs 18 characters: a nonzero digit, 16 more digits, then a digit or a
    // letter.
    return Regex("[1-9]\\d{16}[a-zA-Z0-9]").matches(this)
}

fun String.isChinese(): Boolean {
    // Anchored at both ends, so any character outside the range, such as a space or
    // punctuation, makes the check fail.
    return Regex("^[\u4e00-\u9fa5]+$").matches(this)
}

fun <T> String?.notNull(f: () -> T, t: () -> T): T {
    // A null or "" string takes f. Any other string, even one made only of spaces, takes t.
    return if (this == null || this == "") f() else t()
}

fun String.areDigitsOnly(): Boolean {
    return Regex("[0-9]+").matches(this)
}

fun String.isValidPrice(): Boolean {
    var result: Boolean
    if (this.contains(".")) {
        result = this.split(".").size == 2
        // Result starts true only with exactly one dot, and a single piece failing areDigitsOnly
        // makes it false. Later pieces cannot set it back.
        for (str in this.split(".")) {
            if (!str.areDigitsOnly()) {
                result = false
            }
        }
    } else {
        // With no dot, the whole string must be digits only.
        result = areDigitsOnly()
    }

    return result
}
