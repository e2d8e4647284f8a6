package app.time

import android.util.Base64
import java.net.URLEncoder
import java.security.MessageDigest

/** Text helpers shared by the screens: checks, hashes and the encodings the server expects. */
object StringUtils {

    fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()

    fun isBlank(text: CharSequence?) = text.isNullOrBlank()

    /** True for input an edit field drops: emoji and other symbols outside plain text. */
    fun isRejectedInput(text: CharSequence?) = text?.any {
        Character.isSurrogate(it) || Character.getType(it) == Character.OTHER_SYMBOL.toInt()
    } ?: false

    /** 6 to 20 characters, letters and digits both present. */
    fun isValidPassword(password: String?) =
        password != null && Regex("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,20}$").matches(password)

    /** MD5 of the text, as 32 lower-case hex digits. */
    fun hash(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        .joinToString("") { "%02x".format(it) }

    /** A file name that stands for [url]. */
    fun toFileName(url: String) = hash(url)

    /** The password as the account endpoints take it: Base64 of its UTF-8 bytes. */
    fun encodePassword(password: String): String = Base64.encodeToString(password.toByteArray(), Base64.NO_WRAP)

    fun encrypt(password: String) = encodePassword(password)

    /** JSON as the answer endpoints take it: URL-encoded. */
    fun normalize(json: String) = json.encode()

    /** The HTML [content] with each uploaded image after it. */
    fun appendPaths(content: String, paths: List<String?>) = content.appendImages(paths)

    fun replaceImages(content: String?, paths: List<String?>) = (content ?: "").appendImages(paths)

    fun format(content: String, paths: List<String?>) = content.appendImages(paths)
}

fun String.encode(): String = URLEncoder.encode(this, "UTF-8")

fun String.appendImages(paths: List<String?>) =
    this + paths.filterNotNull().joinToString("") { "<p><img src=\"$it\"/></p>" }
