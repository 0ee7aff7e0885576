package common

/**
 * Platform of the smart TV that showed the pairing QR code ("platform=tizen" in the code, else
 * Android TV). Its name is passed to the smart TV service as extra "smart_tv_platform".
 */
enum class SmartTvPlatform {
    ANDROID,
    TIZEN,
}
