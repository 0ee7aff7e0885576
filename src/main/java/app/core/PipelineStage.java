/*
 * Ktor pipeline whose phase list is chosen by a type number passed to the constructor. Types 1, 2
 * and 3 each get five phases, and any other number gets Before, State and After. All phase objects
 * are static, so every instance of a given type shares the same phase instances.
 * getDevelopmentMode reports true for every type.
 */
package app.core;

import io.ktor.util.pipeline.Pipeline;
import io.ktor.util.pipeline.PipelinePhase;

public final class PipelineStage extends Pipeline {
    /**
     * Each group below has its own PipelinePhase objects, so phases that share a name, such as
     * Before, are still different objects across groups.
     */
    public static final PipelinePhase defaultBefore = new PipelinePhase("Before");
    public static final PipelinePhase defaultState = new PipelinePhase("State");
    public static final PipelinePhase defaultAfter = new PipelinePhase("After");

    public static final PipelinePhase firstBefore = new PipelinePhase("Before");
    public static final PipelinePhase firstState = new PipelinePhase("State");
    public static final PipelinePhase firstTransform = new PipelinePhase("Transform");
    public static final PipelinePhase firstRender = new PipelinePhase("Render");
    public static final PipelinePhase firstSend = new PipelinePhase("Send");

    public static final PipelinePhase secondReceive = new PipelinePhase("Receive");
    public static final PipelinePhase secondParse = new PipelinePhase("Parse");
    public static final PipelinePhase secondTransform = new PipelinePhase("Transform");
    public static final PipelinePhase secondState = new PipelinePhase("State");
    public static final PipelinePhase secondAfter = new PipelinePhase("After");

    public static final PipelinePhase thirdBefore = new PipelinePhase("Before");
    public static final PipelinePhase thirdState = new PipelinePhase("State");
    public static final PipelinePhase thirdMonitoring = new PipelinePhase("Monitoring");
    public static final PipelinePhase thirdEngine = new PipelinePhase("Engine");
    public static final PipelinePhase thirdReceive = new PipelinePhase("Receive");

    public final boolean enabled;
    public final int type;

    public PipelineStage(int pipelineType) {
        // Types 1, 2 and 3 choose their five-phase groups, and every other value, 0 included,
        // falls to the three default phases. For example, PipelineStage(7) gets Before, State,
        // After, in that order.
        super(
                pipelineType == 1 ?
                            new PipelinePhase[]{
                                    firstBefore,
                                    firstState,
                                    firstTransform,
                                    firstRender,
                                    firstSend
                            }
                        : pipelineType == 2 ?
                                new PipelinePhase[]{
                                        secondReceive,
                                        secondParse,
                                        secondTransform,
                                        secondState,
                                        secondAfter
                                }
                            : pipelineType == 3 ?
                                        new PipelinePhase[]{
                                                        thirdBefore,
                                                        thirdState,
                                                        thirdMonitoring,
                                                        thirdEngine,
                                                        thirdReceive
                                                }
                                         :
                                        new PipelinePhase[]{
                                                defaultBefore,
                                                defaultState,
                                                defaultAfter
                                        }
        );
        this.type = pipelineType;
        // Always true, since the constructor is the only place enabled is set and the field is
        // final.
        this.enabled = true;
    }

    @Override
    public boolean getDevelopmentMode() {
        // Every branch returns enabled, so the type has no effect here and the result is always
        // true.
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
