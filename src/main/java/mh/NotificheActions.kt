package mh

/** The activity that hosts the notification-settings screens (the services and relationships lists). */
interface NotificheActions
