/*
 * Collects one memory sample through setters and writes it out as JSON text, with one key per
 * field. There are no getters, so toJson is the only way the values leave the object.
 */
package libx.apm.insight.memory.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One memory sample of a process: PSS by kind, Java heap use, virtual size, and where the app was.
 */
public class MemoryReportData {
    /**
     * Strings start empty so their keys appear even when never set; a setter given null makes
     * JSONObject.put drop that key instead.
     */
    private String type = "";
    private int dalvikPss;
    private int nativePss;
    private int totalPss;
    private long javaHeap;
    private long vmSize;
    /**
     * org.json rejects NaN and infinite doubles, so such a rate, e.g. 0.0 / 0.0, makes toJson fall
     * back to the empty object.
     */
    private double javaHeapUsedRate;
    private long graphics;
    private String processName = "";
    private int isMainProcess;
    private String scene = "";

    public void setType(String type) { this.type = type; }
    public void setDalvikPss(int dalvikPss) { this.dalvikPss = dalvikPss; }
    public void setNativePss(int nativePss) { this.nativePss = nativePss; }
    public void setTotalPss(int totalPss) { this.totalPss = totalPss; }
    public void setJavaHeap(long javaHeap) { this.javaHeap = javaHeap; }
    public void setVmSize(long vmSize) { this.vmSize = vmSize; }
    public void setJavaHeapUsedRate(double javaHeapUsedRate) { this.javaHeapUsedRate = javaHeapUsedRate; }
    public void setGraphics(long graphics) { this.graphics = graphics; }
    public void setProcessName(String processName) { this.processName = processName; }
    public void setIsMainProcess(int isMainProcess) { this.isMainProcess = isMainProcess; }
    public void setScene(String scene) { this.scene = scene; }

    /** The sample as a JSON object text, one key a field. */
    public String toJson() {
        try {
            return new JSONObject()
                    .put("type", type)
                    .put("dalvikPss", dalvikPss)
                    .put("nativePss", nativePss)
                    .put("totalPss", totalPss)
                    .put("javaHeap", javaHeap)
                    .put("vmSize", vmSize)
                    .put("javaHeapUsedRate", javaHeapUsedRate)
                    .put("graphics", graphics)
                    .put("processName", processName)
                    .put("isMainProcess", isMainProcess)
                    .put("scene", scene)
                    .toString();
        } catch (JSONException e) {
            // A JSONException from any put loses the whole sample, not just the bad field.
            return "{}";
        }
    }
}
