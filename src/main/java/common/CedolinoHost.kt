package common

/** What a payslip screen's host offers; the latest-payslip screen needs nothing of it yet. */
interface CedolinoHost

/** Told of the payslip screens' events; none is sent yet. */
interface CedolinoListener

/** Called back by the payslip screens; none is made yet. */
interface CedolinoCallback
