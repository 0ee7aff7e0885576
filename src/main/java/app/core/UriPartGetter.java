/*
 * Extracts one part of the URL string source.o_3 per kind: the fragment by default, the query for
 * 0, the path with any query for 1, the user for 2 and the password for 3. Each position search
 * uses ev2.i0 or ev2.k0, and the code treats a -1 result as not found. The path, user and password
 * cases skip the first q.k.length() + 3 characters before searching.
 */
package app.core;

public final class UriPartGetter implements iB0
{
    public final int kind;
    public final NH2 source;

    public UriPartGetter(final NH2 source, final int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }
    
    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                final NH2 source = this.source;
                int hashIndex = ev2.i0(source.o_3, '#', 0, 6);
                String empty = "";
                if (hashIndex == -1) {
                    return empty;
                }
                String fragment = source.o_3.substring(hashIndex + 1);
                yR0.v(fragment, "substring(...)");
                return fragment;
            }
            case 0: {
                final NH2 source = this.source;
                final int queryStart = ev2.i0(source.o_3, '?', 0, 6);
                if (queryStart == -1) {
                    return "";
                }
                final String url = source.o_3;
                final int fragmentStart = ev2.i0(url, '#', queryStart + 1, 4);
                if (fragmentStart == -1) {
                    final String query = url.substring(queryStart + 1);
                    yR0.v(query, "substring(...)");
                    return query;
                }
                final String query = url.substring(queryStart + 1, fragmentStart);
                yR0.v(query, "substring(...)");
                return query;
            }
            case 1: {
                final NH2 source = this.source;
                final int pathStart = ev2.i0(source.o_3, '/', source.q.k.length() + 3, 4);
                if (pathStart != -1) {
                    final String url = source.o_3;
                    final int fragmentStart = ev2.i0(url, '#', pathStart, 4);
                    if (fragmentStart == -1) {
                        final String path = url.substring(pathStart);
                        yR0.v(path, "substring(...)");
                        return path;
                    }
                    final String path = url.substring(pathStart, fragmentStart);
                    yR0.v(path, "substring(...)");
                    return path;
                }
                else {
                    return "";
                }
            }
            case 2: {
                final NH2 source = this.source;
                final String user = source.m;
                String result = null;
                if (user != null) {
                    // A null m returns null, and an empty one returns "" without reading the URL.
                    if (user.length() == 0) {
                        return "";
                    }
                    final int start = source.q.k.length() + 3;
                    final String url = source.o_3;
                    result = url.substring(start, ev2.k0(url, new char[] { ':', '@' }, start, false));
                    yR0.v(result, "substring(...)");
                }
                return result;
            }
            case 3: {
                final NH2 source = this.source;
                final String password = source.n;
                String result = null;
                if (password != null) {
                    if (password.length() == 0) {
                        return "";
                    }
                    final int start = source.q.k.length() + 3;
                    final String url = source.o_3;
                    // The password lies between the first ':' after the start offset and the first
                    // '@' in the whole string, so the same URL gives "pw".
                    result = url.substring(ev2.i0(url, ':', start, 4) + 1, ev2.i0(url, '@', 0, 6));
                    yR0.v(result, "substring(...)");
                }
                return result;
            }
        }
    }
}
