package com.dranevo.api.sdk.model.passanger.Return;

/**
 * Version check reply: updata 1 when a newer version is out, force 1 when it must be installed.
 */
public class Version {
	public String version;
	public String download_url;
	public String description;
	public int updata;
	public int force;

	public boolean isUpdata() {
		// Only exactly 1 counts. 0, any other number, or a missing field (0) means no update, and
		// the same rule holds for force.
		return updata == 1;
	}

	public boolean isForce() {
		return force == 1;
	}

	public String getDescription() {
		return description;
	}
}
