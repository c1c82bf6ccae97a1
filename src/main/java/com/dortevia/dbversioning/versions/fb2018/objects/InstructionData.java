/*
 * Carries one BomItem instruction row from the read query through the insert and image passes of
 * the migration.
 */
package com.dortevia.dbversioning.versions.fb2018.objects;

public class InstructionData {
	/**
	 * Generated id of the new BomInstructionItem row; 0 until the insert sets it.
	 */
	private long instructionId;
	private int bomId;
	/**
	 * 0 means the row has no image to move.
	 */
	private int imageId;
	private String name;
	private String details;
	private String url;

	public InstructionData(int bomId, String name, String details, String url, int imageId) {
		this.bomId = bomId;
		this.name = name;
		this.details = details;
		this.url = url;
		this.imageId = imageId;
	}

	public long getInstructionId() {
		return instructionId;
	}

	public void setInstructionId(long instructionId) {
		this.instructionId = instructionId;
	}

	public int getImageId() {
		return imageId;
	}

	public int getBomId() {
		return bomId;
	}

	public String getName() {
		return name;
	}

	public String getDetails() {
		return details;
	}

	public String getUrl() {
		return url;
	}
}
