package app.core

/** The host of PeriodDetailFragment (the weeks of a quarter): the fragment checks it in onAttach. */
interface PeriodDetailListener
