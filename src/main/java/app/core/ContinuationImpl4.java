/*
 * Continuation for DownloadClient.download: on resume it stores the result, sets the label's top
 * bit and calls download again with a null first argument and itself.
 */
package app.core;

import app.core.kU;

public final class ContinuationImpl4 extends kU
{
    public int label;
    public Object result;
    public final DownloadClient this$0;
    
    public ContinuationImpl4(final DownloadClient this$0, final kU continuation) {
        super(continuation);
        this.this$0 = this$0;
    }
    
    @Override
    public final Object q(final Object result) {
        this.result = result;
        // flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.download(null, this);
    }
}
