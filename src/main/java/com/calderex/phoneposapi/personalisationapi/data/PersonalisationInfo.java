package com.calderex.phoneposapi.personalisationapi.data;

import M2.c_2;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Field order fixes the parameter order of the generated all-args constructor, so reordering
 * fields changes what each caller's argument sets.
 */
@Data
@AllArgsConstructor
public class PersonalisationInfo {

  /**
   * These defaults apply only through the no-args and three-argument constructors. The all-args
   * constructor overwrites every field.
   */
  @c_2("terminalId")
  public String terminalId = "";
  @c_2("sdkGeneralInfo")
  public SdkInfo sdkGeneralInfo = null;

  @c_2("sessionInfo")
  public SessionInfo sessionInfo = null;

  @c_2("sdkOptions")
  public SdkOptions sdkOptions = null;
  @c_2("terminalWasConnectedSuccessfully")
  public boolean terminalWasConnectedSuccessfully = true;

  /**
   * The Java name differs from its key, portConfiguration.
   */
  @c_2("portConfiguration")
  public TerminalPortConfiguration terminalPortConfiguration;

  /**
   * Leaves sessionInfo, sdkOptions and terminalPortConfiguration null.
   */
  public PersonalisationInfo(String terminalId, SdkInfo sdkInfo, boolean terminalWasConnectedSuccessfully) {
    this.terminalWasConnectedSuccessfully = terminalWasConnectedSuccessfully;
    this.terminalId = terminalId;
    this.sdkGeneralInfo = sdkInfo;
  }

  public PersonalisationInfo() {

  }

  /**
   * There is no no-args constructor and version is final, so it is set only at construction.
   */
  @AllArgsConstructor
  public static class SdkInfo {
    @c_2("version")
    public final String version;
  }

  /**
   * Boxed Boolean fields stay null when unset, which keeps "not given" apart from false.
   */
  @Getter
  @Setter
  @NoArgsConstructor
  @AllArgsConstructor
  public static class SdkOptions {
    @c_2("attestationProvider")
    private String attestationProvider;

    @c_2("screenOrientation")
    private PersonalisationOptions.ScreenOrientation screenOrientation;

    @c_2("nfcReaderPlatformSoundsEnabled")
    private Boolean nfcReaderPlatformSoundsEnabled;

    @c_2("nfcImagePosition")
    private String nfcImagePosition;

    @c_2("secondaryDisplayEnabled")
    private Boolean secondaryDisplayEnabled;

    @c_2("appTheme")
    private String appTheme;

    @c_2("terminalTheme")
    private String terminalTheme;

    @c_2("deepLinkApiEnabled")
    private Boolean deepLinkApiEnabled;

    @c_2("language")
    private String language;
  }

  /**
   * Both ports are Integer, so either may be null.
   */
  @Getter
  @Setter
  @NoArgsConstructor
  @AllArgsConstructor
  public static class TerminalPortConfiguration {
    @c_2("terminalPort")
    private Integer terminalPort;
    @c_2("compatibilityPort")
    private Integer compatibilityPort;
  }
}
