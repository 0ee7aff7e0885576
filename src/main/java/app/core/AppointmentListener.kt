package app.core

/**
 * The host of the appointment list and of the appointment pager (AppointmentListFragment,
 * AppointmentDetailFragment2): the fragments check it in onAttach.
 */
interface AppointmentListener
