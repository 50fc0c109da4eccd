package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.StringUtils;

/**
 * Equality and hash use only name. Two objects with null names are equal, while a null name and an
 * empty name are not.
 */
@Data
@EqualsAndHashCode(of = "name")
@JsonIgnoreProperties({"components", "filledObject", "notAssigned"})
public abstract class FwObjectBaseVo<T extends Object> {

	// An empty name means not assigned. isNotAssigned treats a null name the same way.
	public static final String NotAssignedName = "";

	private String name;

	/**
	 * name에 적용되는 기본값. 즉, 기본 네임의 참조값
	 */
	private String defaultName;

	/**
	 * Fw Instance별 unique 인스턴스
	 */
	private String fwUuid;

	/**
	 * UUID
	 */
	private long uuid;

	/**
	 * Sequence used at device by device
	 */
	private long sequence;

	/**
	 * 레퍼런스 카운트
	 */
	private int referenceCount;

	public final boolean isNotAssigned() {
		return StringUtils.isEmpty(name);
	}

	/**
	 * 디폴트 이름(자동생성된 이름)이 사용되는지 여부
	 *
	 * @return name.equals(defaultName) ? true : false
	 */
	public boolean isDefaultName() {
		return StringUtils.equals(name, defaultName);
	}

	/**
	 * 기본 name을 설정한다.
	 */
	public final String assignDefaultName() {
		// Recomputes defaultName on every call and leaves name untouched.
		setDefaultName(makeDefaultName());
		return getDefaultName();
	}

	/**
	 * Name이 없는 경우에 한해 defaultName을 이용한다.
	 */
	public void setNameAsDefaultNameIfNameIsEmpty() {
		if (StringUtils.isEmpty(name)) {
			name = defaultName;
		}
	}

	abstract public String makeDefaultName();

    /**
     * 멤버 목록
     */
    abstract public List<T> getComponents();

	/**
	 * Object의 요약 정보
	 *
	 * @return the summary
	 */
	public String toObjectSummary() {
		if (isNotAssigned()) {
			// Returns null if assignDefaultName was never called.
			return defaultName;
		}
		return name;
	}

	/**
     * 객체 데이터가 채워졌는지의 여부
     */
    abstract public boolean isfilledObject();

    /**
     * 레퍼런스 카운트를 초기화한다.
     */
    public void resetReferenceCount() {
        referenceCount = 0;
    }

    /**
     * referenceCount를 증가한다.
     *
     * @return increased referenceCount
     */

    public int referenced() {
        // Returns the new count, so the first call after a reset returns 1.
        referenceCount++;
        return referenceCount;
    }

}
