/*
 * Extends ZN0 with one method that resolves a ScopeHolder into ActiveContent.
 */
package app.core;

import app.core.ZN0;

public interface ResolverFactory extends ZN0 {
    ActiveContent resolve(ScopeHolder scope);
}
