// The project's own report-sending job: its dispatcher and whether the session id goes along.
package crash;

public class ReportTask {
    public ReportDispatcher dispatcher;
    /**
     * When false, reports are sent without the session id.
     */
    public boolean useSessionId;
}
