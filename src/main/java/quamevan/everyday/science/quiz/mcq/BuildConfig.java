package quamevan.everyday.science.quiz.mcq;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "quamevan.mcq.mania";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "scienceQuiz";
  public static final int VERSION_CODE = 79;
  public static final String VERSION_NAME = "4.0.4";
}
