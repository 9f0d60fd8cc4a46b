/*
 * Integer ids that name binding variables in setVariable or notifyPropertyChanged calls. The
 * values must stay distinct, since the id alone picks the variable.
 */
package cylanor.chase.employee;

/**
 * Field ids for data binding variables; 0 (_all) stands for every variable at once, the rest are
 * assigned in alphabetical order of name.
 */
public class BR {
  public static final int _all = 0;

  public static final int addEmp = 1;

  public static final int attendance = 2;

  public static final int handler = 3;

  public static final int history = 4;

  public static final int list = 5;

  public static final int listvm = 6;

  public static final int login = 7;

  public static final int mapvm = 8;

  public static final int preview = 9;

  public static final int targetvm = 10;

  public static final int todayVM = 11;

  public static final int vm = 12;

  public static final int vmhistory = 13;
}
