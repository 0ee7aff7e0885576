package app.core

class UserInputContinuation(
    private val host: InputHost,
    private val amount: Float
)  {
    suspend operator fun invoke() {
        // The controller is read from host on each invocation, not fixed at construction.
        val controller = host.controller
        // Runs the amount update under the controller's guard with user-input priority
        Coroutines2.runScoped(
            GuardedRunBlock(
                BlockSource.UserInput,
                controller.guard,
                ApplyAmountBlock(controller, amount, null),
                null
            )
        )
    }
}
