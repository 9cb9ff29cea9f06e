package f0;

import java.time.format.DateTimeFormatter;

//The app's date format
public final class n0_2 {
    public static DateTimeFormatter g() {
        return DateTimeFormatter.ofPattern("dd-MM-yyyy");
    }
}
