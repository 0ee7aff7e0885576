/*
 * Deferred work for a bound service client, with taskId choosing the job. Job 0 unlinks the
 * client's death recipient from the service binder and marks the client unbound. Any other id ends
 * one active call under the client's lock and unbinds from the service only when no calls remain.
 */
package app.core;

public final class ServiceUnbindTask extends GuardedTask {
    public final int taskId;
    /**
     * A ServiceConnectionImpl whose owner is the client for job 0; the ServiceClient itself for
     * every other id.
     */
    public final Object target;

    public ServiceUnbindTask(int taskId, Object target) {
        super();
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (this.taskId) {
            case 0: {
                // client.service must be non-null here, since its binder is read before the field
                // is cleared.
                ServiceClient client = (ServiceClient) ((ServiceConnectionImpl) this.target).owner;
                client.logger.log("unlinkToDeath");
                client.service.asBinder().unlinkToDeath(client.deathRecipient, 0);
                client.service = null;
                client.bound = false;
                break;
            }
            default: {
                synchronized (((ServiceClient) this.target).lock) {
                    // Short-circuit keeps the count from going below zero: with 0 active calls it
                    // is not decremented. With 2 it drops to 1 and the connection stays open; with
                    // 1 it drops to 0 and the client unbinds.
                    if (((ServiceClient) this.target).activeCalls.get() <= 0 || ((ServiceClient) this.target).activeCalls.decrementAndGet() <= 0) {
                        ServiceClient client = (ServiceClient) this.target;
                        // The service is unbound and bound, service and connection are reset only
                        // when a service is present, but onUnbound runs either way.
                        if (client.service != null) {
                            client.logger.log("Unbind from service.");
                            ServiceClient unbindingClient = (ServiceClient) this.target;
                            // unbindService is given the connection before the connection field is
                            // cleared below.
                            unbindingClient.context.unbindService(unbindingClient.connection);
                            ServiceClient resetClient = (ServiceClient) this.target;
                            resetClient.bound = false;
                            resetClient.service = null;
                            resetClient.connection = null;
                        }
                        ((ServiceClient) this.target).onUnbound();
                    } else {
                        ((ServiceClient) this.target).logger.log("Leaving the connection open for other ongoing calls.");
                    }
                }
                break;
            }
        }
    }
}
