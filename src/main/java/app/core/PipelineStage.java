package app.core;

import app.core.P5;

public final class PipelineStage extends AttributeRegistry {
    public static final P5 defaultBefore = new P5("Before", 7);
    public static final P5 defaultState = new P5("State", 7);
    public static final P5 defaultAfter = new P5("After", 7);

    public static final P5 firstBefore = new P5("Before", 7);
    public static final P5 firstState = new P5("State", 7);
    public static final P5 firstTransform = new P5("Transform", 7);
    public static final P5 firstRender = new P5("Render", 7);
    public static final P5 firstSend = new P5("Send", 7);

    public static final P5 secondReceive = new P5("Receive", 7);
    public static final P5 secondParse = new P5("Parse", 7);
    public static final P5 secondTransform = new P5("Transform", 7);
    public static final P5 secondState = new P5("State", 7);
    public static final P5 secondAfter = new P5("After", 7);

    public static final P5 thirdBefore = new P5("Before", 7);
    public static final P5 thirdState = new P5("State", 7);
    public static final P5 thirdMonitoring = new P5("Monitoring", 7);
    public static final P5 thirdEngine = new P5("Engine", 7);
    public static final P5 thirdReceive = new P5("Receive", 7);

    public final boolean enabled;
    public final int type;

    public PipelineStage(int pipelineType) {
        super(
                pipelineType == 1 ?
                            new P5[]{
                                    firstBefore,
                                    firstState,
                                    firstTransform,
                                    firstRender,
                                    firstSend
                            }
                        : pipelineType == 2 ?
                                new P5[]{
                                        secondReceive,
                                        secondParse,
                                        secondTransform,
                                        secondState,
                                        secondAfter
                                }
                            : pipelineType == 3 ?
                                        new P5[]{
                                                        thirdBefore,
                                                        thirdState,
                                                        thirdMonitoring,
                                                        thirdEngine,
                                                        thirdReceive
                                                }
                                         :
                                        new P5[]{
                                                defaultBefore,
                                                defaultState,
                                                defaultAfter
                                        }
        );
        this.type = pipelineType;
        this.enabled = true;
    }

    @Override
    public boolean isEnabled() {
        switch (this.type) {
            case 0:
                return this.enabled;
            case 1:
                return this.enabled;
            case 2:
                return this.enabled;
            default:
                return this.enabled;
        }
    }
}
