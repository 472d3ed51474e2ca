/*
 * Stand-in for Analytics.jar, the outside analytics program that the home screen starts as
 * "java -jar Analytics.jar". It prints that it started, with its arguments and folder.
 */
public class Analytics {
    public static void main(String[] args) {
        System.out.println("Analytics stand-in started in " + System.getProperty("user.dir") + " with " + String.join(" ", args));
    }
}
