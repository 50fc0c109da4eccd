package com.lansabex.wallbrain.base;

import lombok.Data;

@Data
public class FwSessionCommandVo {
    /** 명령어 종류. */
    private String commandName;

    /** 장비 ID. 방화벽이면 해당 ID, Cacti이면 cacti ID. */
    private String firewallId;

    /** 해당 명령어를 수행하는 대상 장비 결과 ID. 방화벽이면 해당 ID, Cacti이면 cacti ID. */
    private String inputId;

    /** method 별 세부설정 */
    private String inputType;

    /** method 별 서브 옵션 */
    private String inputSubOption;

    /** method 별 Input Data */
    private String inputData;

    /** 비밀번호 정보 */
    private String inputPassword;

    /** 이 명령어에 대한 결과. */
    private String result;

    public FwSessionCommandVo() {
    }

    /**
     * Builds a session-log status command. commandName and inputType are fixed, and result stays
     * null until it is set.
     */
    public FwSessionCommandVo(String firewallId, String inputId, String inputSubOption, String inputData, String inputPassword) {
        this.commandName = "fw-dev-get-session-log-status";
        this.firewallId = firewallId;
        this.inputId = inputId;
        this.inputType = "10";
        this.inputSubOption = inputSubOption;
        this.inputData = inputData;
        this.inputPassword = inputPassword;
    }

    /**
     * Copies every field, including result. The copy's fields can then be reassigned without
     * touching the original.
     */
    public FwSessionCommandVo(FwSessionCommandVo other) {
        this.commandName = other.commandName;
        this.firewallId = other.firewallId;
        this.inputId = other.inputId;
        this.inputType = other.inputType;
        this.inputSubOption = other.inputSubOption;
        this.inputData = other.inputData;
        this.inputPassword = other.inputPassword;
        this.result = other.result;
    }
}
