package o

import androidx.lifecycle.ViewModel

/**
 * Base of the services' view models: an androidx ViewModel, so their tasks can launch in
 * viewModelScope and the screens keep them across configuration changes.
 */
open class BaseViewModel : ViewModel()
