package com.bytedance.bdinstall;

/**
 * get/new an insall object
 */
public class BdInstallMgr {

  private static BdInstallInstance sDefaultInstance;

  static {
    // Created once when the class loads, so every static helper below acts on this same default
    // object.
    sDefaultInstance = new BdInstallInstance();
  }

  /**
   * @return get the default install object
   */
  public static IBDInstallApi getInstance() {
    return sDefaultInstance;
  }

  /**
   * @return new an install object
   */
  public static IBDInstallApi newInstance() {
    // Each call builds a distinct object, separate from the default one. The static helpers in
    // this class never reach it.
    return new BdInstallInstance();
  }

  /**
   * @param instanceName a unique install object name, one name represent one install object
   */
  public static IBDInstallApi getInstance(String instanceName) {
    return BdInstallInstance.getInstance(instanceName);
  }

  /**
   * @param installOptions must, config common app info
   */
  public static IBDInstallApi init(InstallOptions installOptions) {
    // Configures only the default object. Objects from newInstance need their own init call.
    return getInstance().init(installOptions);
  }

  public static IBDInstallApi init(InstallOptions installOptions, Env env) {
    return getInstance().init(installOptions, env);
  }

  public static void addOnDataObserver(IDataObserver observer) {
    getInstance().addOnDataObserver(observer);
  }

  public static void removeOnDataObserver(IDataObserver observer) {
    getInstance().removeOnDataObserver(observer);
  }


  public static void addHeaderChangeListener(boolean force, HeaderUpdateListener listener) {
    getInstance().addHeaderChangeListener(force, listener);
  }

  public static void removeHeaderChangeListener(HeaderUpdateListener listener) {
    getInstance().removeHeaderChangeListener(listener);
  }

  /**
   * {@link #removeInstallListener(IInstallListener)}
   */
  public static void addInstallListener(boolean force, IInstallListener listener) {
    getInstance().addInstallListener(force, listener);
  }

  /**
   * {@link #addInstallListener(boolean, IInstallListener)}
   */
  public static void removeInstallListener(IInstallListener listener) {
    getInstance().removeInstallListener(listener);
  }

  /**
   * start this object
   */
  public static void start() {
    // Starts only the default object.
    getInstance().start();
  }

}
