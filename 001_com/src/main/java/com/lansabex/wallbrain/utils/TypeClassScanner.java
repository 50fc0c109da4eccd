/*
 * Finds classes under a package on the classpath whose bytecode metadata matches any of the
 * configured Spring TypeFilters, then loads each match. scan builds a classpath*: pattern for all
 * .class files below the package and reads each readable resource's metadata through a caching
 * reader factory without loading the class. It tests that metadata with hasApplicableType and only
 * then resolves the class through the thread context class loader. Results keep discovery order
 * and drop duplicates.
 */
package com.lansabex.wallbrain.utils;

import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.core.type.classreading.CachingMetadataReaderFactory;
import org.springframework.core.type.classreading.MetadataReader;
import org.springframework.core.type.classreading.MetadataReaderFactory;
import org.springframework.core.type.filter.TypeFilter;
import org.springframework.util.ClassUtils;

public class TypeClassScanner {

	private static final Logger log = LoggerFactory.getLogger(TypeClassScanner.class);
	
	private static final String DEFAULT_RESOURCE_PATTERN = "**/*.class";

	private final ResourcePatternResolver resourcePatternResolver = new PathMatchingResourcePatternResolver();

	/**
	 * Caches metadata per resource across scan calls. It is also handed to the filters so they can
	 * read metadata of related types.
	 */
	private final MetadataReaderFactory metadataReaderFactory = new CachingMetadataReaderFactory(resourcePatternResolver);

	private final TypeFilter[] typeFilters;

	/**
	 * Filters are OR-ed together. With none given nothing matches, and scan returns an empty set.
	 */
	public TypeClassScanner(TypeFilter... typeFilters) {
		this.typeFilters = typeFilters;
	}

	public Set<Class<?>> scan(String basePackage) {
		Set<Class<?>> classes = Sets.newLinkedHashSet();
		log.debug("scan type : {}", basePackage);
		try {
			Resource[] resources = resourcePatternResolver.getResources(packageSearchPath(basePackage));
			for (Resource resource : resources) {
				log.debug("resource : {}", resource.getFilename());
				if (resource.isReadable()) {
					MetadataReader metadataReader = metadataReaderFactory.getMetadataReader(resource);
					if (hasApplicableType(metadataReader)) {
						String className = metadataReader.getClassMetadata().getClassName();
						// Throws IllegalArgumentException if the matched class cannot be loaded,
						// which ends the whole scan.
						Class<?> scanClass = ClassUtils.resolveClassName(className, Thread.currentThread().getContextClassLoader());
						classes.add(scanClass);
					}
				}
			}
		} catch (IOException ex) {
			// Wraps I/O failures as unchecked, so callers get no partial set.
			throw new IllegalStateException("I/O failure during package scanning", ex);
		}
		return classes;
	}

	private boolean hasApplicableType(MetadataReader metadataReader) throws IOException {
		for (TypeFilter typeFilter : typeFilters) {
			if (typeFilter.match(metadataReader, metadataReaderFactory)) {
				return true;
			}
		}
		return false;
	}

	private String packageSearchPath(String basePackage) {
		return "classpath*:" + resolveBasePackage(basePackage) + "/" + DEFAULT_RESOURCE_PATTERN;
	}

	private String resolveBasePackage(String basePackage) {
		return ClassUtils.convertClassNameToResourcePath(basePackage);
	}

}
