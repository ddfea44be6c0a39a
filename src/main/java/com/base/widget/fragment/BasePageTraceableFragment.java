package com.base.widget.fragment;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose resumes and time on screen PageStatusTracingUtil can trace: it keeps the time
 * of its last resume, 0 while no resume is open.
 */
public abstract class BasePageTraceableFragment extends Fragment {

    long resumeTimeMillis;
}
