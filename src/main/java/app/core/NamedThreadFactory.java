/*
 * Creates threads named from a fixed prefix plus a counter, all in one thread group, as non-daemon
 * threads at normal priority.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory
implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final ThreadGroup group;
    public final String namePrefix;

    public NamedThreadFactory(String string) {
        SecurityManager securityManager = System.getSecurityManager();
        // The group is fixed at construction: the security manager's group if one is installed,
        // otherwise the constructing thread's group.
        this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        this.namePrefix = string;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The counter starts at 1 and is atomic, so concurrent calls get distinct names: prefix
        // "io-" yields "io-1", "io-2" and so on.
        String name = this.namePrefix + this.threadCounter.getAndIncrement();
        ThreadGroup group = this.group;
        Thread thread = new Thread(group, runnable, name, 0L);
        // A new thread inherits daemon status and priority from its creating thread, so both are
        // reset here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
        return thread;
    }
}
