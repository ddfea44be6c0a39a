// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics, not served by the registries
// here): the report model, of which only a process's details are used.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
    private CrashlyticsReport() {
    }

    public abstract static class Session {
        private Session() {
        }

        public abstract static class Event {
            private Event() {
            }

            public abstract static class Application {
                private Application() {
                }

                /** One process of the app: its name, pid, importance and whether it is the main one. */
                public static final class ProcessDetails {
                    private final String processName;
                    private final int pid;
                    private final int importance;
                    private final boolean defaultProcess;

                    private ProcessDetails(Builder b) {
                        processName = b.processName;
                        pid = b.pid;
                        importance = b.importance;
                        defaultProcess = b.defaultProcess;
                    }

                    public static Builder builder() {
                        return new Builder();
                    }

                    public String getProcessName() {
                        return processName;
                    }

                    public int getPid() {
                        return pid;
                    }

                    public int getImportance() {
                        return importance;
                    }

                    public boolean isDefaultProcess() {
                        return defaultProcess;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (!(o instanceof ProcessDetails)) return false;
                        ProcessDetails p = (ProcessDetails) o;
                        return pid == p.pid && importance == p.importance && defaultProcess == p.defaultProcess
                                && java.util.Objects.equals(processName, p.processName);
                    }

                    @Override
                    public int hashCode() {
                        return java.util.Objects.hash(processName, pid, importance, defaultProcess);
                    }

                    @Override
                    public String toString() {
                        return "ProcessDetails{processName=" + processName + ", pid=" + pid + ", importance=" + importance
                                + ", defaultProcess=" + defaultProcess + "}";
                    }

                    public static final class Builder {
                        private String processName;
                        private int pid;
                        private int importance;
                        private boolean defaultProcess;

                        public Builder setProcessName(String processName) {
                            this.processName = processName;
                            return this;
                        }

                        public Builder setPid(int pid) {
                            this.pid = pid;
                            return this;
                        }

                        public Builder setImportance(int importance) {
                            this.importance = importance;
                            return this;
                        }

                        public Builder setDefaultProcess(boolean defaultProcess) {
                            this.defaultProcess = defaultProcess;
                            return this;
                        }

                        /**
                         * Only processName is checked here, so pid, importance and defaultProcess
                         * fall back to 0, 0 and false when unset, while the generated builder of
                         * the real ProcessDetails throws for any of the four left unset.
                         */
                        public ProcessDetails build() {
                            if (processName == null) throw new IllegalStateException("Missing required properties: processName");
                            return new ProcessDetails(this);
                        }
                    }
                }
            }
        }
    }
}
