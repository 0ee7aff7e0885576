package ui

/** Navigation arguments of ElencoDipendentiVerificatiFragment: the same two as ElencoDipendentiFragment's. */
typealias ElencoDipendentiVerificatiFragmentArgs = greenpass.ElencoDipendentiFragmentArgs
