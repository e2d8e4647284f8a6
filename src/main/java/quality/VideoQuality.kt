/*
 * Video resolution levels, each holding its number; getValue returns it, so QUALITY_720 gives 720.
 */
package quality

enum class VideoQuality(private val value: Int) {
    QUALITY_160(160),
    QUALITY_320(320),
    QUALITY_480(480),
    QUALITY_720(720),
    QUALITY_1080(1080),
    QUALITY_1440(1440);

    fun getValue(): Int {
        return value
    }
}
