/*
 * Wraps a list of CanonnicalLoaderJobConfig entries as one object.
 */
package com.elnezo.schema;

import java.util.List;

public class JobConfigs {
	public List<CanonnicalLoaderJobConfig> JobList;
}
