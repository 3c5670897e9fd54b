package showcase;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.showcase.ShowcaseConfig;
import app.showcase.ShowcaseStatus;

/**
 * Shows its steps in the order added, each after the one before is dismissed, once per sequence
 * id. The status under the id counts the steps already seen; -1 marks the sequence as done.
 */
public class ShowCaseSequence implements ShowCase.DismissListener {

    private final Activity activity;
    private final ShowcaseStatus status;
    private final List<ShowCase> showCases = new ArrayList<>();
    private ShowcaseConfig config;
    private int position;

    public ShowCaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.status = new ShowcaseStatus(activity, sequenceId);
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public void addShowCase(ShowCase showCase) {
        showCases.add(showCase);
    }

    public void start() {
        // A finished or skipped sequence is not shown again under this id.
        if (status.isFinished()) {
            return;
        }
        // A sequence left half-way resumes at the first step not yet seen.
        position = status.getStatus();
        showNext();
    }

    private void showNext() {
        // This is also reached when the saved count is at or past the steps added, for example 3
        // seen of 3. The sequence is then marked done without showing anything.
        if (position >= showCases.size()) {
            status.markFinished();
            return;
        }
        ShowCase showCase = showCases.get(position);
        if (config != null) {
            // The shared config is applied at show time, so it overrides values set on the step
            // earlier.
            showCase.setConfig(config);
        }
        showCase.setDismissListener(this);
        showCase.show(activity);
    }

    @Override
    public void onDismissed(ShowCase showCase, boolean skipped) {
        if (skipped) {
            status.markFinished();
            return;
        }
        // Progress is saved before the next step shows, so leaving now resumes at that step.
        position++;
        status.setStatus(position);
        showNext();
    }
}
