package app.core

/**
 * The host of an appointment's detail (AppointmentDetailFragment): the fragment checks it in onAttach.
 */
interface OnAppointmentDetailListener
