package app.core

/**
 * The host of the new-appointment calendar (NewAppointmentCalendarFragment): the fragment checks it
 * in onAttach.
 */
interface CalendarListener
