/*
 * Job that only forwards its context and parent-attachment flag to AbstractJob, adding the
 * ChildJob interface.
 */
package wellenex;

public class ContextualJob extends AbstractJob implements ChildJob {

    public ContextualJob(CoroutineContext context, boolean childOfContextJob) {
        super(context, childOfContextJob);
    }

}
