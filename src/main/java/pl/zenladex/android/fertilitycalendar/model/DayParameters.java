package pl.zenladex.android.fertilitycalendar.model;

/**
 * Keeps all marked parameters for the day.
 * 
 *
 */
public class DayParameters {
    
    private boolean pill = false;
    private boolean doctor = false;
    private boolean intercourse = false;
    private boolean period = false;
    private float celsius;
    private float fahrenheit;
    private String note;
    /**
     * Null until set, and saveDayParams unboxes it, so it must be set before saving.
     */
    private Long timestamp; // with time zeroed
    /**
     * Null means the day is not stored yet, and saveDayParams then inserts a new row.
     */
    private Long dayId; // database ID (primary key)
    
    public DayParameters() { }
    
    /**
     * Returns the temperature in the preferred scale.
     * @param prefTempScale - either C or F
     * @return temperature in the preferred scale
     */
    public float getTemperature(String prefTempScale) {
        // Any value other than exactly "F", including null or "f", selects Celsius.
        if ("F".equals(prefTempScale)) {
            return fahrenheit;
        } else {
            return celsius;
        }
    }
    
    public Long getDayId() {
        return dayId;
    }
    
    public void setCelsius(float celsiusIn) {
        celsius = celsiusIn;
        // Both scales are kept in step, and the last setter called wins. Example: 36.6 C gives
        // 97.88 F. 0 means no temperature and stays 0 in both scales.
        fahrenheit = celsiusIn == 0f ? 0f : celsiusIn * 1.8f + 32f;
    }
    
    /**
     * Stores temperature converts to the preset scale
     * @param temperatureIn temperature in either C or F
     * @param prefTempScale preferred temperature scale C or F
     */
    public void setTemperature(float temperatureIn, String prefTempScale) {
        if ("F".equals(prefTempScale)) {
            setFahrenheit(temperatureIn);
        } else {
            setCelsius(temperatureIn);
        }
    }
    
    public void setDayId(Long dayIdIn) {
        dayId = dayIdIn;
    }
    
    public void setPill(boolean pillIn) {
        pill = pillIn;
    }

    public Long getTimestamp() {
        return timestamp;
    }
    
    public void setFahrenheit(float fahrenheitIn) {
        fahrenheit = fahrenheitIn;
        // Example: 98.6 F gives 37 C. 0 means no temperature and stays 0 in both scales.
        celsius = fahrenheitIn == 0f ? 0f : (fahrenheitIn - 32.0f) * (5f / 9f);
    }
    
    public void setTimestamp(Long ts) {
        timestamp = ts;
    }
    
    public void setNote(String noteIn) {
        note = noteIn;
    }
    
    public void setDoctor(boolean doc) {
        doctor = doc;
    }
    
    public float getCelsius() {
        return celsius;
    }
    
    public void setIntercourse(boolean intercourseIn) {
        intercourse = intercourseIn;
    }
    
    public String getNote() {
        return note;
    }
    
    public void setPeriod(boolean periodIn) {
        period = periodIn;
    }
    
    public float getFahrenheit() {
        return fahrenheit;
    }
    
    /**
     * Temperature and note are not counted as flags.
     */
    public boolean hasAnyFlag() {
    	return pill || doctor || intercourse || period;
    }
    
    public boolean isPill() {
        return pill;
    }
    
    public boolean isDoctor() {
        return doctor;
    }
    
    public boolean isIntercourse() {
        return intercourse;
    }
    
    public boolean isPeriod() {
        return period;
    }
    
    @Override
    public String toString() {
        return "DayParameters [id=" + dayId + ", timestamp=" + timestamp + ", C temperature=" + celsius + 
                ", F temperature=" + fahrenheit + ", note=" + note + "]";
    }

}
