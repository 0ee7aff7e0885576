/*
 * Holds five caches, each built with 15 and its own factory, and resolves a Java class to its
 * Kotlin class.
 */
package app.core

object KClassCache {
    val primaryCache = FragmentAppointmentDetailBinding(15, CacheFactory.PRIMARY)
    val secondaryCache = FragmentAppointmentDetailBinding(15, CacheFactory.SECONDARY)
    val tertiaryCache = FragmentAppointmentDetailBinding(15, CacheFactory.TERTIARY)
    val quaternaryCache = FragmentAppointmentDetailBinding(15, CacheFactory.QUATERNARY)
    val quinaryCache = FragmentAppointmentDetailBinding(15, CacheFactory.QUINARY)

    fun getOrCreateKotlinClass(jClass: Class<*>): KClassImpl {
        // Only primaryCache is consulted. The cast throws if the cache returns anything other than
        // KClassImpl.
        return primaryCache.get(jClass) as KClassImpl
    }
}
